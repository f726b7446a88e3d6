/*
 * Collects lines of text and paints them as a popup box on a canvas, sized to the widest line and
 * the summed line heights. draw calls getBounds both for the box size and to reset the padding, so
 * the padding values are current only after getBounds has run.
 */
package org.calmeria.geom.fx;

import com.sun.javafx.tk.FontMetrics;
import com.sun.javafx.tk.Toolkit;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Rectangle2D;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

public class PopupText {
    
    List<String> popUps = new ArrayList<>();
        
    Font popUpFont = new Font("Avenir", 14);
    
    /**
     * Starting values only; each getBounds call replaces both with half the font's line height.
     */
    double paddingX = 10;
    double paddingY = 10;
    
    public void addText(String text) {
        popUps.add(text);
    }
    
    public void clear() {
        popUps.clear();
    }
    
    public void draw(GraphicsContext gc, double x, double y) {
        int size = popUps.size();
        
        // With no lines nothing is painted, not even the box.
        if(size<=0) return;
        
        gc.setFill(Color.ANTIQUEWHITE);
        
        // Must come before fillRect reads paddingX and paddingY, because getBounds recomputes
        // them.
        Rectangle2D rect = getBounds(gc);
        gc.fillRect(x, y, rect.getWidth() + 2.0*paddingX, rect.getHeight() + 2.0*paddingY);
        
        // Equals one line height, since getBounds adds one line height per entry.
        double step = rect.getHeight()/popUps.size();
        // baseline of each line sits at 0.7 of its line height
        double counter = 0.7;
        
        gc.setFill(Color.BLACK);
        gc.setFont(popUpFont);

        for(String text : popUps) {
            gc.fillText(text, x + paddingX, y + paddingY + counter*step);
            // With a line height of 20, baselines fall at padding plus 14, 34, 54.
            counter++;
        }
    }
    
    public Rectangle2D getBounds(GraphicsContext gc) {
        FontMetrics fm = Toolkit.getToolkit().getFontLoader().getFontMetrics(popUpFont);
        
        double w = 0;
        double h = 0;
        
        for(String text : popUps) {
            Text measured = new Text(text);
            measured.setFont(popUpFont);
            double tw = measured.getLayoutBounds().getWidth();
            
            if(tw>w)
                w = tw;
            
            // Height grows by the same line height per entry, whatever the text.
            h+= fm.getLineHeight();
        }
        
        paddingX = fm.getLineHeight()*0.5;
        paddingY = fm.getLineHeight()*0.5;
        
        return new Rectangle2D(0, 0, w, h);
    }
}
