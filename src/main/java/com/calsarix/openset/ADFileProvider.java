/*
 * Subclasses the androidx FileProvider unchanged, so it inherits all of its content-URI file
 * sharing behaviour.
 */
package com.calsarix.openset;

import androidx.core.content.FileProvider;

public class ADFileProvider extends FileProvider {
}
