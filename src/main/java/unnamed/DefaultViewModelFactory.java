/*
 * Builds view models. Every create overload ends in the Class-based one, which delegates to
 * ViewModelCreator.newInstance, so extras are dropped and a ClassReference is first turned into
 * its Java class.
 */
package unnamed;

public class DefaultViewModelFactory implements ViewModelFactory {
  public static DefaultViewModelFactory instance;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CopiedLinkedMap extras) {
    return create(modelClass);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return ViewModelCreator.newInstance(modelClass);
  }

  @Override
  public final <T extends ViewModel> T create(ClassReference<T> modelClass, CopiedLinkedMap extras) {
    return create(ClassMapping.javaClassOf(modelClass), extras);
  }
}
