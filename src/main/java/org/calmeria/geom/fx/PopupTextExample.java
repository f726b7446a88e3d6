/*
 * Opens a window holding one 400 by 200 canvas, on which a three-line PopupText is drawn with its
 * corner at (50, 50) before the stage is shown.
 */
package org.calmeria.geom.fx;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

/**
 * Draws a PopupText of three lines on a canvas in a window.
 */
public class PopupTextExample extends Application {

    @Override
    public void start(Stage stage) {
        Canvas canvas = new Canvas(400, 200);
        
        PopupText popup = new PopupText();
        popup.addText("PopupText");
        popup.addText("a box of text lines");
        popup.addText("on a canvas");
        popup.draw(canvas.getGraphicsContext2D(), 50, 50);
        
        stage.setTitle("PopupText");
        stage.setScene(new Scene(new StackPane(canvas)));
        stage.show();
    }
    
    public static void main(String[] args) {
        // launch creates this Application and calls start on the JavaFX thread.
        launch(args);
    }
}
