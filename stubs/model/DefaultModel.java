// Stand-in for the lifecycle library's default view model (compile-only).
package model;

import androidx.lifecycle.m0_2;

public class DefaultModel extends m0_2 {
}
