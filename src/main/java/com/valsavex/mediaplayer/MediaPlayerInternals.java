/*
 * Calls MediaPlayer methods by name through reflection, so the code builds even when they are
 * absent from the compile-time platform classes. Each helper looks the method up on the player's
 * runtime class and invokes it. A missing method, denied access or an exception thrown inside the
 * call is swallowed, leaving null or false.
 */
package com.valsavex.mediaplayer;

import android.media.MediaPlayer;
import android.media.Metadata;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Class to provide a way to allow me to use APIs not present in this
 * version of Android at compile time
 */
public class MediaPlayerInternals {
    public static Metadata getMetadata(MediaPlayer mp, boolean update_only, boolean apply_filter)
    {
        Metadata metadata = null;

        try {
            // getMethod finds only public methods, matched here by their two boolean parameters.
            Method method = mp.getClass().getMethod("getMetadata", boolean.class, boolean.class);
            metadata = (Metadata)method.invoke(mp, update_only, apply_filter);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return metadata;
    }

    public static boolean suspend(MediaPlayer mp)
    {
        boolean result = false;
        try {
            Method method = mp.getClass().getMethod("suspend");
            result = (Boolean)method.invoke(mp);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        // False covers both a failed lookup or call and a false answer from the player.
        return result;
    }

    public static boolean resume(MediaPlayer mp)
    {
        boolean result = false;
        try {
            Method method = mp.getClass().getMethod("resume");
            result = (Boolean)method.invoke(mp);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return result;
    }
}
