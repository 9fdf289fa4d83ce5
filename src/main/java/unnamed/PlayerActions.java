/*
 * Forwards start, stop, pause and resume to target as a PlayerController, running ensureWritable
 * from AbstractController before each command.
 */
package unnamed;

public final class PlayerActions extends AbstractController {
  public PlayerActions(ControllerHost controllerHost) {
    super(controllerHost);
  }

  public final void start() {
    // If ensureWritable throws, the command is not forwarded.
    this.ensureWritable();
    ((PlayerController)this.target).start();
  }

  public final void stop() {
    this.ensureWritable();
    ((PlayerController)this.target).stop();
  }

  public final void pause() {
    this.ensureWritable();
    ((PlayerController)this.target).pause();
  }

  public final void resume() {
    this.ensureWritable();
    ((PlayerController)this.target).resume();
  }
}
