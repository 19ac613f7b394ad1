// Stand-in for the support library's component activity under another name.
package base;

import e.n_2;

public class HostActivity extends n_2 {
}
