package app.paging

/** Koin single (app.di networkModule); the code reads nothing from it. */
class Mapper
