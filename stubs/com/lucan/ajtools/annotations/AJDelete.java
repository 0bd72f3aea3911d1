// Stand-in for ajtools (com.lucan.ajtools, never published): a source-level marker annotation.
package com.lucan.ajtools.annotations;

import com.lucan.ajtools.tag.Indate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AJDelete {
    Indate indate();
}
