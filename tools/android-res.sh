#!/usr/bin/env bash
# Build step: unpacks the AARs that Maven copied to target/aars, mends their resource XML so that
# Debian's aapt (v1) reads it, puts their classes on the class path, and runs aapt once to make the
# R classes (app, own library packages, every AAR package with resources) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
pkgs="com.privetix.common:com.privetix.pay:com.privetix.lgwvideo:com.lg.dengpan.videolibrary"
res=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    touch "$d/.done"
  fi
  dest="$T/classes"; case "$n" in monitor-*|espresso-*) dest="$T/test-classes";; esac
  cls="$d/classes.jar"; [ -f "$T/jetify/$n.jar" ] && cls="$T/jetify/$n.jar"
  for j in "$cls" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  find "$dest/META-INF" -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
