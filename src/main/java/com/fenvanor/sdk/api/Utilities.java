package com.fenvanor.sdk.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Utilities {
    private Utilities()	{}

    public static final String TEST_A = "1";
    public static final String TEST_P = "25";

    // copies every getter's value into the matching setter of dest
    public static void shallowCopyObjects(Object dest, Object orig) {
        // getMethods returns only public methods, inherited ones included; copied values are the
        // same references.
        Class<? extends Object> someClass = orig.getClass();
        Method[] methods = someClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            try	{
                String name = methods[i].getName();	// method name
                if(!name.equals("getClass") && name.startsWith("get")) {
                    // The setter must take exactly the getter's return type; "is" getters, getters
                    // with parameters and missing setters are skipped silently, as are exceptions
                    // thrown by either call.
                    Method setMethod = dest.getClass().getMethod(name.replaceFirst("get", "set"), methods[i].getReturnType());	// get type of parameter returned by get method
                    setMethod.invoke(dest, methods[i].invoke(orig, null));	// call set method with result from get method
                }
            }
            catch(NoSuchMethodException e) {}// don't need to do anything here we just aren't looking for these types of methods
            catch(IllegalArgumentException e) {}// don't need to do anything here we just aren't looking for these types of methods
            catch(IllegalAccessException e) {}// don't need to do anything here we just aren't looking for these types of methods
            catch(InvocationTargetException e) {}// don't need to do anything here we just aren't looking for these types of methods
        }
    }
}
