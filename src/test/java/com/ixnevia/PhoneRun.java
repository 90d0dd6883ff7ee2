package com.ixnevia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command's runner (not part of the test suite): ./phone "tap 同意; wait 5; tap 我的; ..."
 * In a typed text, {sms} stands for the code in the last SMS the phone received.
 * After each step it prints the screen's class and visible texts, and the toasts shown, and where the machine's
 * native graphics load (./phone sets robolectric.graphicsMode=NATIVE there) a PNG under target/phone/.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRun {
    @Test
    public void run() throws Exception {
        SecurityManager old = System.getSecurityManager();
        // the app may end itself (System.exit): the run says so and stops there
        System.setSecurityManager(Phone.NO_EXIT);
        try {
            steps();
        } catch (SecurityException e) {
            if (!e.getMessage().startsWith("System.exit(")) {
                throw e;
            }
            System.out.println("(the app ended: " + e.getMessage() + ")");
        } finally {
            System.setSecurityManager(old);
        }
    }

    private void steps() throws Exception {
        Phone phone = new Phone();
        print(phone, 0, "start");
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] w = step.split("\\s+", 3);
            switch (w[0]) {
                case "tap": phone.tap(step.substring(4).trim()); break;
                case "hold": phone.hold(step.substring(5).trim()); break;
                case "type": phone.type(w[1], w.length > 2 ? sms(phone, w[2]) : ""); break;
                case "back": phone.back(); break;
                case "wait": phone.waitFor((long) (Double.parseDouble(w[1]) * 1000)); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            print(phone, i + 1, step);
        }
    }

    /** {sms} stands for the code in the last SMS the phone received. */
    private static String sms(Phone phone, String text) {
        if (!text.contains("{sms}")) {
            return text;
        }
        String[] last = null;
        for (String[] sent : Phone.server.state.smsCodes.values()) {
            if (last == null || Long.parseLong(sent[1]) > Long.parseLong(last[1])) {
                last = sent;
            }
        }
        return text.replace("{sms}", last == null ? "" : last[0]);
    }

    private static void print(Phone phone, int n, String step) throws Exception {
        System.out.println("== " + n + ". " + step);
        System.out.println(phone.screen());
        for (String t : phone.toasts()) {
            System.out.println("(toast) " + t);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            File png = new File("target/phone/" + n + ".png");
            phone.png(png);
            System.out.println("(png) " + png);
        }
    }
}
