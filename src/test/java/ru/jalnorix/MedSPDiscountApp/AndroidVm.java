package ru.jalnorix.MedSPDiscountApp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Does the host's part that Robolectric leaves out: on Android the VM is named Dalvik, and libraries read that
 * to act as they do there (Retrofit hands the answers of enqueued calls to the main looper). Robolectric finds
 * this plugin through META-INF/services and runs it before it creates the App of any test.
 */
public class AndroidVm implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
