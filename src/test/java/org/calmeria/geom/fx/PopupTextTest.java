/*
 * Tests PopupText's measured bounds and its painted pixels. startFx boots the JavaFX toolkit once
 * for the class, and each test body runs through onFx on the JavaFX thread, which the canvas and
 * snapshot calls need. onFx blocks until the body ends, so the body's assertions decide the test.
 */
package org.calmeria.geom.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.geometry.Rectangle2D;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.PixelReader;
import javafx.scene.text.Font;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PopupTextTest {

    static final int ANTIQUEWHITE = 0xFFFAEBD7;
    static final int WHITE = 0xFFFFFFFF;

    @BeforeAll
    static void startFx() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        // Platform.startup can run only once per JVM; waiting on the latch keeps later runLater
        // calls from racing the startup.
        Platform.startup(started::countDown);
        started.await();
    }

    static <T> T onFx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        // An assertion that fails inside the body comes back from get as an ExecutionException,
        // which fails the test.
        return task.get();
    }

    static PopupText popup(String... lines) {
        PopupText popup = new PopupText();
        for (String line : lines) {
            popup.addText(line);
        }
        return popup;
    }

    @Test
    void boundsHoldEveryLineAndSetThePadding() throws Exception {
        String shortest = "a";
        String widest = "the widest line of the three";
        PopupText popup = popup(shortest, widest, "a middle line");
        onFx(() -> {
            Canvas canvas = new Canvas(10, 10);
            Rectangle2D rect = popup.getBounds(canvas.getGraphicsContext2D());
            // The test expects each line to be twice the vertical padding high, so three lines
            // make a height of 6 times paddingY.
            double lineHeight = 2 * popup.paddingY;
            assertEquals(popup.paddingY, popup.paddingX);
            assertEquals(3 * lineHeight, rect.getHeight(), 1e-9);
            assertEquals(popup(widest).getBounds(canvas.getGraphicsContext2D()).getWidth(),
                    rect.getWidth(), 1e-9);
            assertTrue(rect.getWidth() > popup(shortest).getBounds(canvas.getGraphicsContext2D()).getWidth());
            return null;
        });
    }

    @Test
    void drawPaintsTheBoxAndNothingOnceCleared() throws Exception {
        PopupText popup = popup("one", "two lines", "and a third");
        onFx(() -> {
            Canvas canvas = new Canvas(400, 200);
            canvas.getGraphicsContext2D().setFont(new Font(60));
            popup.draw(canvas.getGraphicsContext2D(), 20, 30);
            // Right edge of the box is the origin x plus the bounds width plus padding on both
            // sides, so the bounds width is taken without the horizontal padding.
            double right = 20 + popup.getBounds(canvas.getGraphicsContext2D()).getWidth() + 2 * popup.paddingX;
            PixelReader pixels = canvas.snapshot(null, null).getPixelReader();
            assertEquals(ANTIQUEWHITE, pixels.getArgb(21, 31));
            // Probes sit one pixel inside or outside the fractional edges, away from the
            // antialiased pixels on the border.
            assertEquals(ANTIQUEWHITE, pixels.getArgb((int) Math.floor(right) - 1, 31));
            assertEquals(WHITE, pixels.getArgb((int) Math.ceil(right) + 1, 31));
            assertEquals(WHITE, pixels.getArgb(18, 31));
            for (int x = (int) Math.ceil(right) + 1; x < 400; x++) {
                for (int y = 0; y < 200; y++) {
                    assertEquals(WHITE, pixels.getArgb(x, y));
                }
            }

            // Once cleared, drawing on a fresh canvas must leave every pixel white, with not even
            // the background box painted.
            popup.clear();
            Canvas empty = new Canvas(400, 200);
            popup.draw(empty.getGraphicsContext2D(), 20, 30);
            pixels = empty.snapshot(null, null).getPixelReader();
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 200; y++) {
                    assertEquals(WHITE, pixels.getArgb(x, y));
                }
            }
            return null;
        });
    }
}
