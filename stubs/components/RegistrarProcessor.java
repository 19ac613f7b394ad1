// Stand-in for the app-messaging SDK's component registrar processor interface (compile-only).
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List processComponents(ComponentRegistrar componentRegistrar);
}
