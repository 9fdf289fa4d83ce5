/*
 * Writes the assignments list of an AssignmentsData into an EncoderContext under the single
 * "assignments" field, and INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class AssignmentsEncoder implements Encoder {

  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

  public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

  @Override
  public void encode(Object value, Object data) throws IOException {
    AssignmentsData assignmentsData = (AssignmentsData) value;
    ((EncoderContext) data).add(ASSIGNMENTS_KEY, assignmentsData.assignments);
  }
}
