package app.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped Hilt module; the graph in app/di builds what it provides.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
