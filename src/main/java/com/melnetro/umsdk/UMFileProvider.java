/*
 * An empty subclass; all behavior is inherited from androidx FileProvider.
 */
package com.melnetro.umsdk;

import androidx.core.content.FileProvider;

public class UMFileProvider extends FileProvider {
}
