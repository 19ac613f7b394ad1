/*
 * Wraps a MainActivity, which AppClickListener uses as the context for opening app links.
 */
package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.MainActivity;

public final class MainActivityHolder {
   public final MainActivity activity;

   public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
   }
}
