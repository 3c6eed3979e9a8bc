/*
 * Creates CacheableObject instances by class name through the shared instance's instantiate
 * method.
 */
package com.sdk.api.temp;

import java.lang.reflect.Constructor;

public class ClassInstantiator {

    private static ClassInstantiator instance = new ClassInstantiator();

    public static CacheableObject newInstance( String className ) throws Exception {
        return instance.instantiate( className );
    }

    protected CacheableObject instantiate( String className ) throws Exception {
        // Throws ClassNotFoundException for an unknown name, ClassCastException for a class that
        // is not a CacheableObject, or NoSuchMethodException when no no-argument constructor
        // exists; setAccessible allows private constructors.
        Class<? extends CacheableObject> clazz = Class.forName( className ).asSubclass( CacheableObject.class );
        Constructor<? extends CacheableObject> ctor = clazz.getDeclaredConstructor();
        ctor.setAccessible( true );
        return ctor.newInstance();
    }
}
