// Stand-in for the image-loading library's encoding options (compile-only).
package encoding;

public class EncodeOptions {
}
