#!/usr/bin/env bash
# Compiles app + AAR resources with Debian's aapt (v1, platform 29) into R.java files and a
# resources APK that Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
# Args: <basedir> <buildDir>
set -euo pipefail
base=$1; build=$2
aars=$build/aar                 # exploded AARs, written by build-tools/UnpackAars.java
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }
# Extra R packages the app's code expects besides its own.
pkgs=(com.calnovo.sdk com.facebook com.zendesk.sdk)
res=(-S "$base/src/main/res")
if [ -d "$base/stubs/res" ]; then res+=(-S "$base/stubs/res"); fi
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "${d}res"); fi
  # Libraries whose code reads their own R (they ship a non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$build/generated-sources/r"; mkdir -p "$build/generated-sources/r"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" \
  -I "$fw" \
  --extra-packages "$extra" \
  -J "$build/generated-sources/r" \
  --output-text-symbols "$build" \
  -F "$build/resources.ap_")
printf '%q ' "${cmd[@]}" > "$build/aapt-command.txt"
"${cmd[@]}"
# aapt writes ~2.5 MB of javadoc per R.java; strip comments so javac/kotlinc stay fast.
find "$build/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s/\n\s*\n/\n/g' {} +
