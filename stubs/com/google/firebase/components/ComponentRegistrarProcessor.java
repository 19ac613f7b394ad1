// Stand-in for the app-messaging SDK's component registrar processor interface (compile-only).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
