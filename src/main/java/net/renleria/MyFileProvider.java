/*
 * FileProvider subclass that adds no behavior of its own.
 */
package net.renleria;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
