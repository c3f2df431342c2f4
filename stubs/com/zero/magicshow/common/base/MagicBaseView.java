// Stand-in for the MagicShow renderer's base view: only its scale type enum is used.
package com.zero.magicshow.common.base;

public class MagicBaseView {
    public enum c {
        FIT_XY
    }
}
