#!/bin/bash
# Run by exec-maven-plugin (generate-sources) after dependency:build-classpath listed all AARs in target/aars.txt.
# 1) unpack each AAR; its classes.jar (+ libs/*.jar) goes into target/classes, where javac, surefire and Robolectric see it;
# 2) aapt compiles src/main/res + every AAR's res/ into target/aapt/resources.ap_ (the binary apk Robolectric loads) and
#    writes R.java for the app and for every library whose code uses its own R (--extra-packages).
set -eu
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=target; rm -rf $T/aar $T/aapt $T/generated-sources/r; mkdir -p $T/aar $T/aapt $T/classes $T/generated-sources/r
res=(-S src/main/res); pkgs=(); i=0
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$((i++))-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # a 22-byte jar is an empty zip
    [ -f "$j" ] && [ "$(stat -c%s "$j")" -gt 22 ] && unzip -qo "$j" -d $T/classes
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  unzip -p "$d/classes.jar" 2>/dev/null | grep -qaF "${pkg//.//}/R\$" && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/aapt/resources.ap_ $([ -d src/main/assets ] && echo -A src/main/assets)
