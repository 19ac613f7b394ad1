// Stand-in for the image-loading library's load options (compile-only).
package com.bumptech.glide.load;

public class Options {
}
