/*
 * Fluent setters for a name and a flag, each able to throw IOException.
 */
package app.api;

import java.io.IOException;

public interface Builder {
   Builder withName(String name) throws IOException;
   Builder withFlag(boolean flag) throws IOException;
}
