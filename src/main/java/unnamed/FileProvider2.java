/*
 * Contract for an object that can supply a File on request.
 */
package unnamed;

import java.io.File;

public interface FileProvider2 {
  File getFile();
}
