/*
 * Declares the Hilt singleton bindings for the database, version string, preferences, login model,
 * repository and remote API; each provider gets its dependencies from the others. The API provider
 * blocks its calling thread while it reads the saved token and waits for the advertising id.
 */
package mk.mcc.android.di

import android.content.Context
import android.util.Log
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.UUID
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mk.mcc.android.application.MCCApplication
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.model.LoginModel
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.room.AppDatabase
import mk.mcc.android.utils.AdManager
import mk.mcc.libmcc.API

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // Внедрение AppDatabase
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext app: Context): AppDatabase {
        return AppDatabase.getAppDatabase(app)
    }

    @Provides
    @Singleton
    fun provideAppVersion(@ApplicationContext context: Context): String {
        // The cast throws ClassCastException unless the application context is an MCCApplication.
        // A missing package info or version name yields "Not defined".
        val mcc = context as MCCApplication
        return mcc.packageManager?.getPackageInfo(mcc.packageName, 0)?.versionName ?: "Not defined"
    }

    @Provides
    @Singleton
    fun provideRootModel(
        appDb: AppDatabase,
        api: API,
        loginModel: LoginModel
    ): RootRepository {
        return RootRepository(appDb, api, loginModel)
    }

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): MCCPreferences {
        return MCCPreferences(context)
    }

    @Provides
    @Singleton
    fun provideRemoteApi(@ApplicationContext context: Context, db: AppDatabase): API {

        // A new random id is made per call. Because the binding is a singleton, it is made once
        // per component and also stands in for a missing advertising id.
        val deviceId = UUID.randomUUID().toString()

        Log.w("Thread in provide", Thread.currentThread().toString())

        // Starts before the token read, so the two lookups overlap. Any exception becomes null.
        val advertisingId = CoroutineScope(Dispatchers.Default).async {
            try {
                AdManager.getAdvertisingId(context)
            } catch (ex: Exception) {
                null
            }
        }

        // runBlocking holds the calling thread until the IO lookup of the "token" parameter
        // returns. A missing row or value gives null.
        val creds = runBlocking {
            withContext(Dispatchers.IO) {
                db.parameterDao().getByName("token")?.value
            }
        }

        val result = runBlocking {
            API(
                "https://service.example/rs",
                "2.5.2 (114-6396)",
                deviceId,
                advertisingId.await() ?: deviceId,
                "release" == "debug",
                "service.example"
            )
        }

        // Applies the token only when one was stored; otherwise the API is returned without one.
        if (creds != null) {
            result.applyToken(creds)
        }

        return result
    }

    @Provides
    @Singleton
    fun provideLoginModel(appDatabase: AppDatabase, preferences: MCCPreferences): LoginModel {
        return LoginModel(appDatabase, preferences)
    }
}
