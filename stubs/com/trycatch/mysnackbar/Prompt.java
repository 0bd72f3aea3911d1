// Working replacement for TSnackbar (com.trycatch.mysnackbar, not served): message themes.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS(0xFF4CAF50), ERROR(0xFFF44336), WARNING(0xFFFF9800);

    final int color;

    Prompt(int color) {
        this.color = color;
    }
}
