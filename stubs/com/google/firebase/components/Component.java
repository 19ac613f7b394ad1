// Stand-in for the app-messaging SDK's component description (compile-only).
package com.google.firebase.components;

import java.util.Set;

public class Component {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Set publishedEvents;

    /**
     * Drops the factory argument, unlike Firebase's Component, which keeps it for getFactory.
     */
    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, Object factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.publishedEvents = publishedEvents;
    }
}
