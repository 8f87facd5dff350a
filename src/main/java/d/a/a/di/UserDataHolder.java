/*
 * Gives access to one user's UserData; UserDataComponent implements it.
 */
package d.a.a.di;

import com.norvero.sixhandssocialnetwork.UserData;

public interface UserDataHolder {
  UserData getUserData();
}
