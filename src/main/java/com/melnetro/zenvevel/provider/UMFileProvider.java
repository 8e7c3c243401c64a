/*
 * Another FileProvider subclass that inherits all its behaviour unchanged.
 */
package com.melnetro.zenvevel.provider;

import androidx.core.content.FileProvider;

public class UMFileProvider extends FileProvider {
}
