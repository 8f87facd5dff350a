/*
 * Holds the user id that UserDataFactory passes to UserData.
 */
package d.a.a.di;

public final class UserIdModule {
  public final String userId;

  public UserIdModule(String userId) {
    this.userId = userId;
  }
}
