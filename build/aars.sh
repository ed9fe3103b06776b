#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes into target/classes
# and makes the R classes with Debian's aapt into target/generated-sources/r, and the
# resources that Robolectric loads into target/resources.ap_.
# $1: the framework-res.apk to link against.
set -e
cd target/aar
mkdir -p ../classes
res="" packages="yo.lib.mp.model.mp"
for aar in *.aar; do
  name=${aar%.aar}
  if [ ! -d "$name" ] || [ "$aar" -nt "$name" ]; then
    rm -rf "$name"; mkdir "$name"
    (cd "$name" && jar xf "../$aar")
    (cd ../classes && jar xf "../aar/$name/classes.jar" && for j in ../aar/$name/libs/*.jar; do
      if [ -f "$j" ]; then jar xf "$j"; fi; done)
    if [ -n "$(find "$name/res" -type f 2>/dev/null | head -1)" ]; then
      python3 ../../build/aarres.py "$name/res" "$name/res-aapt"
    fi
  fi
  if [ -d "$name/res-aapt" ]; then
    res="$res -S target/aar/$name/res-aapt"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml" | head -1)"
  fi
done
cd ../..
rm -rf target/generated-sources/r
mkdir -p target/generated-sources/r
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  -I "$1" --auto-add-overlay --extra-packages "$packages" -F target/resources.ap_
# androidx.core reads the index of android:lStar (Android 12), which aapt can't link: it reads
# the same colour-list attribute as the library's own lStar.
find target/generated-sources/r -name R.java | xargs sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
