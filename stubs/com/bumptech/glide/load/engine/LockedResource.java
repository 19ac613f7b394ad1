// Stand-in for the image-loading library's pooled locked resource (compile-only).
package com.bumptech.glide.load.engine;

public class LockedResource {
}
