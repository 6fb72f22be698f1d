package app.paging

/** Koin single (v4 networkModule); the code reads nothing from it. */
class Mapper
