/*
 * Provider whose get builds one of two objects, picked by which constructor made it. The
 * constructors take the same two arguments in opposite order, and that order alone sets kind. Kind
 * 0 builds a converter from the module's Context and the provider's DispatchContext; kind 1 wraps
 * the provider's DataClient and the module's DispatchContext in a ScopedClient.
 */
package unnamed;

import android.content.Context;

public final class DependencyProvider implements InstanceProvider {
   public final int kind;
   public final InstanceProvider provider;
   public final ContextHolder2 module;

   public DependencyProvider(InstanceProvider provider, ContextHolder2 module) {
      this.kind = 1;
      this.provider = provider;
      this.module = module;
   }

   public DependencyProvider(ContextHolder2 module, InstanceProvider provider) {
      this.kind = 0;
      this.module = module;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
         case 0:
            // The casts expect module.instance to hold a Context here and a DispatchContext in the
            // other branch; anything else throws ClassCastException.
            Context context = (Context)this.module.instance;
            DispatchContext dispatchContext = (DispatchContext)this.provider.get();
            // These getClass calls throw NullPointerException if either value is null, before
            // anything is built.
            context.getClass();
            dispatchContext.getClass();
            return Converters.build(
               MultiAdapter.DEFAULT,
               new OptionalConverter(new CaseDispatcher(7), 27),
               PhenotypeFeatures.from(dispatchContext),
               new ContextBoundFactory(context, 0)
            );
         // Reached for kind 1, which only the first constructor sets.
         default:
            DataClient client = (DataClient)this.provider.get();
            DispatchContext scopeContext = (DispatchContext)this.module.instance;
            return new ScopedClient(client, scopeContext);
      }
   }
}
