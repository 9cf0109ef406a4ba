#!/bin/bash
# Starts the app as its users do: the back-end stand-in (stubs/server), then the app under Robolectric from the
# manifest's launcher activity to the main screen, printing each screen and saving PNGs under target/screens
# (Robolectric's native graphics draws them).
cd "$(dirname "$0")"
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE
