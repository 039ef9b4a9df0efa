package com.syneno.bottombar;

/**
 * The home screen's bottom bar; HomeActivity only declares a field of it.
 */
public class AnimationBottomBar {
}
