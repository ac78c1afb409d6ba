#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (see BUILD.md): copies the sources that are in
# the build, unpacks the AARs onto the class paths and runs Debian's aapt over the app's and the
# libraries' resources, then writes the files Robolectric reads.
# Usage: android.sh BASEDIR ANDROID_ALL_JAR "EXCLUDED PATHS"
set -euo pipefail
base=$1; android_all=$2; excluded=$3
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

# Sources in the build: src/main/java less the excluded paths (their folders keep their packages).
rm -rf "$t/src-main"; mkdir -p "$t/src-main"
args=(); for p in $excluded; do args+=(--exclude="./$p"); done
tar -C "$base/src/main/java" "${args[@]}" -cf - . | tar -C "$t/src-main" -xf -

# AARs: classes.jar and libs/*.jar onto the main or the test class path; res dirs and packages kept.
unpack() { # aar, class dir
  local name dir; name=$(basename "$1" .aar); dir=$t/aar/$name
  rm -rf "$dir"; mkdir -p "$dir" "$2"; unzip -qo "$1" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$2"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 knows neither the short <id name=".."/> form nor android:lStar.
    find "$dir/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    echo "$dir/res" >> "$t/aar/res-dirs"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$t/aar/packages"
  fi
}
rm -f "$t/aar/res-dirs" "$t/aar/packages"; mkdir -p "$t/aar"
for a in "$t"/aars/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/all/*.aar; do [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"; done

# R for the app and every library package, and the resource apk.
mkdir -p "$t/generated-sources/r"
res=(-S "$base/src/main/res"); while read -r d; do res+=(-S "$d"); done < "$t/aar/res-dirs"
aapt package -f -m --auto-add-overlay --non-constant-id -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" --extra-packages "$(sort -u "$t/aar/packages" | paste -sd:)" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

# Robolectric: the app's resources and manifest, and android-all from the local repository.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=hr.alronix.eoglasna
PROPS
echo "org.robolectric\\:android-all\\:15-robolectric-14663667-2=$android_all" > "$t/test-classes/robolectric-deps.properties"
