// Stand-in for the Siemens phone API, which no registry serves: only the member Properties calls.
package com.siemens.mp.io;

import java.io.FileWriter;
import java.io.IOException;

public class File {

    /** Appends text to the named file in the working directory, creating it when absent. */
    public static void debugWrite(String fileName, String text) throws IOException {
        FileWriter writer = new FileWriter(fileName, true);
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }
}
