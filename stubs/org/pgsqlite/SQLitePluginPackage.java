// Stand-in for react-native-sqlite-storage's package, which builds only against the real React Native: it registers nothing here.
package org.pgsqlite;

import com.facebook.react.ReactPackage;

public class SQLitePluginPackage implements ReactPackage {
}
