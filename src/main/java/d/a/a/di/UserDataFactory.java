/*
 * Builds a UserData from the module's user id on each get, passing the id through even when null;
 * UserDataComponent memoizes the result.
 */
package d.a.a.di;

import com.norvero.sixhandssocialnetwork.UserData;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserDataFactory implements Provider<UserData> {
  public final UserIdModule module;

  public UserDataFactory(UserIdModule module) {
    this.module = module;
  }

  @Override
  public UserData get() {
    UserData data = new UserData(module.userId);
    dagger.internal.Preconditions.checkNotNull(data, "Cannot return null from a non-@Nullable @Provides method");
    return data;
  }
}
