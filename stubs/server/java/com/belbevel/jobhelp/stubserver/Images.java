// Stand-in for the jobhelp app's backend, which can't be had here: placeholder pictures.
package com.belbevel.jobhelp.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The seed data names its pictures by server path ("/images/banner-1.png"); this draws a plain
 * PNG for such a name (colour taken from the name) so those URLs load in the app.
 */
final class Images {

    private Images() {
    }

    static byte[] placeholderPng(String name) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int w = 640;
        int h = name.startsWith("banner") ? 280 : name.startsWith("logo") || name.startsWith("head") ? 200 : 400;
        int hash = name.hashCode();
        Color base = Color.getHSBColor((hash & 0xffff) / 65536f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        g.fillOval(w / 2 - h / 3, h / 6, h * 2 / 3, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
