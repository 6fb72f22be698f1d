package app.lambda

/** Koin single (v4 networkModule): the contacts loader of the change area, which gives it its members. */
class Converter
