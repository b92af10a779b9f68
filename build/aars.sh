#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aars/main (compile scope) and target/aars/test (androidx.test: Robolectric's test AARs).
# Turns them into something Maven and Robolectric can use:
#  1. each AAR's classes.jar (and libs/*.jar) is unzipped into target/classes (main) or target/test-classes (test),
#     which are on the compile and test class paths,
#  2. Debian's aapt compiles src/main/res (+ src/main/assets) together with every AAR's res/ (+ assets/) into
#     target/generated-sources/aapt (R.java for the app package and for every AAR package) and
#     target/resources.ap_ (the binary resource table + manifest that Robolectric loads).
set -euo pipefail
BASE=${1:?usage: aars.sh BASEDIR [BUILDDIR]}
T=${2:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aars.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

uz() { # unzip that tolerates exit 11 ("an -x pattern matched nothing")
  unzip -qo "$@" || [ $? -eq 11 ]
}

# every AAR copied by maven-dependency-plugin (target/aars/{main,test}/*.aar) is unzipped to a folder of its own
for a in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; mkdir -p "${a%.aar}"
  unzip -qo "$a" -d "${a%.aar}"
done

unpack_classes() { # $1 = folder with one subfolder per AAR, $2 = destination
  local d j
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    if [ -f "$d/classes.jar" ]; then uz "$d/classes.jar" -d "$2" -x 'META-INF/*'; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then uz "$j" -d "$2" -x 'META-INF/*'; fi; done
  done
  return 0
}
unpack_classes "$T/aars/main" "$T/classes"
unpack_classes "$T/aars/test" "$T/test-classes"

res_args=(-S "$BASE/src/main/res")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
pkgs=()
# AndroidX AARs (brought by newer libraries such as firebase-messaging 20) define the same attributes as
# the support library under other formats, which aapt rejects ("already defined with incompatible format"):
# their res/ is left out, their R class is still made (from the support library's same-named resources).
SKIP_RES=${AAR_SKIP_RES:-'^androidx\.'}
for d in "$T"/aars/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [[ "$(basename "$d")" =~ $SKIP_RES ]]; then echo "aars.sh: res/ of $(basename "$d") left out"; else res_args+=(-S "$d/res"); fi
  fi
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && asset_args+=(-A "$d/assets")
  # every AAR whose code uses its own R class ships a non-empty R.txt; give it an R at its package
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

gen="$T/generated-sources/aapt"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$T/resources.ap_"
echo "aars.sh: $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} extra R packages, $(find "$gen" -name R.java | wc -l) R.java files, resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
