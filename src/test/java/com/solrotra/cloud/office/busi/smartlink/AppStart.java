/*
 * Plays a scripted session against the booted app. One JsSide opens the app, and each script line
 * becomes one native call. After each call, print reports only what JS received since its previous
 * run, plus any new toast, every notification still shown and the current badge. The two counters
 * carry that progress from one print to the next.
 */
package com.solrotra.cloud.office.busi.smartlink;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The app's start under Robolectric, run by the README's start command alone: the app boots from
 * its manifest, MainActivity opens, and the JS side plays the calls of the file that js.calls
 * names, one a line: module, method, JSON array of the arguments ('#' starts a comment line).
 * After each it prints what came back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * The number of js.received entries already printed; print starts its slice here, so each
     * entry is printed once.
     */
    private int printed;
    /**
     * The toast count last seen. A higher count means at least one new toast, but only the latest
     * one is printed.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        JsSide js = new JsSide();
        print(js, "(start)");
        // Without the js.calls property, getProperty gives null and Paths.get throws before any
        // call is made.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("js.calls")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // A limit of three keeps spaces inside the JSON. For example, 'PusherModule
            // readMessage ["c1", 1]' splits into the module, the method and '["c1", 1]'. A line
            // with fewer than three parts makes call[2] throw. Gson reads every number as a
            // Double, so that 1 arrives as 1.0.
            String[] call = line.trim().split("\\s+", 3);
            List<?> arguments = new Gson().fromJson(call[2], List.class);
            js.call(call[0], call[1], arguments.toArray());
            print(js, call[0] + "." + call[1] + " " + call[2]);
        }
    }

    private void print(JsSide js, String call) {
        System.out.println("> " + call);
        for (String received : js.received.subList(printed, js.received.size())) {
            System.out.println("  " + received);
        }
        printed = js.received.size();
        // If one call shows several toasts, only the last of them is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
        }
        // Notifications are listed in full every time, not just the new ones, so a cancelled one
        // simply drops out of the list.
        for (StatusBarNotification shown : js.notifications()) {
            System.out.println("  notification " + shown.getId() + ": " + shown.getNotification().extras.getString(Notification.EXTRA_TITLE)
                    + " | " + shown.getNotification().extras.getString(Notification.EXTRA_TEXT));
        }
        System.out.println("  badge " + js.badge());
    }
}
