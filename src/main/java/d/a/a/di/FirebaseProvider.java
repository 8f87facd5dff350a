/*
 * Builds an HttpProxyCacheServer from the module's context on each get; AppComponent memoizes it
 * as firebaseProvider, so one component shares one server instance.
 */
package d.a.a.di;

import com.danikula.videocache.HttpProxyCacheServer;

import javax.inject.Provider;

public final class FirebaseProvider implements Provider<HttpProxyCacheServer> {
  public final ContextModule module;

  public FirebaseProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public HttpProxyCacheServer get() {
    HttpProxyCacheServer firebase = new HttpProxyCacheServer(module.context);
    dagger.internal.Preconditions.checkNotNull(firebase, "Cannot return null from a non-@Nullable @Provides method");
    return firebase;
  }
}
