/*
 * Empty class marked with the data-binding build-info annotation.
 */
package net.renleria;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
