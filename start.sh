#!/bin/bash
# Starts the app as its users do: the back-end stand-in (stubs/server), then the app under Robolectric from the
# manifest's launcher activity to the main screen, printing each screen and saving PNGs under target/screens.
# Robolectric draws (native graphics) only where its native runtime exists (x86_64 Linux here).
cd "$(dirname "$0")"
draw=""; [ "$(uname -m)" = x86_64 ] && draw="-Drobolectric.graphicsMode=NATIVE"
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false $draw
