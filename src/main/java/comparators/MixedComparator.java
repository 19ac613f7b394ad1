/*
 * Compares byte arrays when mode is 0, ordering by length and then by the first differing byte;
 * any other mode compares strings in reverse natural order.
 */
package comparators;

import com.ixritro.kids.girl.saree.photo.suit.AlbumActivity;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class MixedComparator implements Comparator<Object>{
    public final int mode;

    public MixedComparator(int mode){
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2){
        switch(mode){
            case 0: {
                byte[] firstBytes = (byte[]) o1;
                byte[] secondBytes = (byte[]) o2;
                if(firstBytes.length == secondBytes.length){
                    for(int i = 0; i < firstBytes.length; ++i){
                        byte firstByte = firstBytes[i];
                        byte secondByte = secondBytes[i];
                        if(firstByte != secondByte){
                            // Bytes are signed, so a byte of -128 sorts before a byte of 1.
                            return firstByte - secondByte;
                        }
                    }
                    return 0;
                }
                // Length decides first: a 3-byte array sorts before a 5-byte one, giving -2.
                return firstBytes.length - secondBytes.length;
            }
            default:
                String str1 = (String) o1;
                String str2 = (String) o2;
                // Throws if the first string is null; a null second string fails inside compareTo.
                Intrinsics.checkNotNull(str1, "s");
                // Strings are sorted in descending order.
                return str2.compareTo(str1);
        }
    }
}
