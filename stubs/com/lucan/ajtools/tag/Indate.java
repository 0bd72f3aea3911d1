// Stand-in for ajtools (com.lucan.ajtools, never published): source-level marker values.
package com.lucan.ajtools.tag;

public enum Indate {
    INNER, OUTER
}
